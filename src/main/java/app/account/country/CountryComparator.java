/*
 * Orders CountryModel rows through one shared instance that hands every comparison to
 * CountryRepository.compareCountries, so list sorting and that rule always agree.
 */
package app.account.country;

import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import java.util.Comparator;

public final class CountryComparator implements Comparator<CountryModel> {
    public static final CountryComparator INSTANCE = new CountryComparator();

    private CountryComparator() {
    }

    @Override
    public int compare(CountryModel country1, CountryModel country2) {
        return CountryRepository.compareCountries(country1, country2);
    }
}
