package app.picker.country;

import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import h.d.a.a;
import app.util.ListUtils;

import java.util.List;

public class CountryPickerAdapter implements a<String> {

    public List<CountryModel> countries;

    public CountryPickerAdapter(List<CountryModel> countries) {
        this.countries = countries;
    }

    @Override
    public int a() {
        return ListUtils.size(countries);
    }

    @Override
    public String getItem(int index) {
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
