/*
 * Feeds a wheel picker with country English names and maps a picked index back to the full
 * CountryModel.
 */
package app.picker.country;

import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import com.contrarywind.adapter.WheelAdapter;
import app.util.ListUtils;

import java.util.List;

public class CountryPickerAdapter implements WheelAdapter<String> {

    public List<CountryModel> countries;

    public CountryPickerAdapter(List<CountryModel> countries) {
        this.countries = countries;
    }

    @Override
    public int getItemsCount() {
        return ListUtils.size(countries);
    }

    @Override
    public String getItem(int index) {
        // An empty list yields null rather than an exception; a non-empty list still needs an
        // index below its size, as the same check guards getCountryAt.
        if (ListUtils.isNotEmpty(countries)) {
            return countries.get(index).getEnglishName();
        }
        return null;
    }

    public CountryModel getCountryAt(int index) {
        if (ListUtils.isNotEmpty(countries)) {
            return countries.get(index);
        }
        return null;
    }
}
