/*
 * Loads the country list from a bundled JSON asset on a background thread and publishes it through
 * LiveData. sortAndGroup runs three steps in a fixed order: computeFirstLetters fills each row's
 * letter, the sort uses those letters, and insertTitleRows relies on that sorted order to place
 * one title row before each letter group. The list posted by the constructor comes straight from
 * loadFromAssets, so it is unsorted and has no title rows.
 */
package app.account.country;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import androidx.lifecycle.MutableLiveData;

import app.util.ListUtils;
import app.util.StreamUtils;
import app.util2.PinyinUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryRepository {



    @SuppressLint("CheckResult")
    public CountryRepository() {
        // Field initializers run before this body, so countries is already non-null here;
        // postValue is used because the subscriber runs on an io thread.
        Observable.just("area_code.json")
                .map(this::loadFromAssets)
                .subscribeOn(Schedulers.io())
                .subscribe(elems -> this.countries.postValue(elems))
        ;
    }



    public static CountryRepository getInstance(){
        return Holder.getInstance();
    }


    /**
     * Top rows come before the others and rows without a first letter after them,
     * the rest by their first letter.
     *
     * @param lhs first country
     * @param rhs second country
     * @return 比较结果
     */
    public static int compareCountries(CountryModel lhs, CountryModel rhs) {
        // Top rows sort first: Boolean.compare(rhs, lhs) gives -1 when only lhs is top, and 0 when
        // both are, which leaves their relative order to the stable sort.
        if (lhs.isTop() || rhs.isTop()) {
            return Boolean.compare(rhs.isTop(), lhs.isTop());
        }
        boolean lhsNoLetter = TextUtils.isEmpty(lhs.getFirstLetter());
        boolean rhsNoLetter = TextUtils.isEmpty(rhs.getFirstLetter());
        // Rows with an empty or null letter go last, e.g. lhs empty and rhs "A" gives
        // Boolean.compare(true, false) = 1.
        if (lhsNoLetter || rhsNoLetter) {
            return Boolean.compare(lhsNoLetter, rhsNoLetter);
        }
        return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
    }

    public static class Holder{
        public static final CountryRepository INSTANCE = new CountryRepository();
        public static CountryRepository getInstance(){
            return INSTANCE;
        }

    }



    public MutableLiveData<List<CountryModel>> countries = new MutableLiveData<>();


    public final void addTitleRow(List<CountryModel> countries, String letter) {
        CountryModel letterRow = new CountryModel();
        letterRow.setFirstLetter(letter);
        letterRow.setTitleRow(true);
        countries.add(letterRow);
    }

    public final List<CountryModel> insertTitleRows(List<CountryModel> countries) {
        List<CountryModel> list = new ArrayList<>(countries.size() + 27);
        // The list must not be empty, since get(0) supplies the first title; after sorting that is
        // the top rows' "#" or else the first letter group.
        CountryModel topCountry = countries.get(0);
        addTitleRow(list, topCountry.getFirstLetter());
        String firstLetter = topCountry.getFirstLetter();
        for (int index = 0; index < countries.size(); index++) {
            CountryModel country = countries.get(index);
            // Top rows only update the tracked letter, so the whole top block shares the one title
            // added before the loop; e.g. rows T, T, Afg, Alb, Bel become title #, T, T, title A,
            // Afg, Alb, title B, Bel.
            if (country.isTop()) {
                firstLetter = country.getFirstLetter();
            } else {
                if (!firstLetter.equalsIgnoreCase(country.getFirstLetter())) {
                    firstLetter = country.getFirstLetter();
                    addTitleRow(list, country.getFirstLetter());
                }
            }
            list.add(country);
        }
        return list;
    }

    public LiveData<List<CountryModel>> getCountries() {
        return countries;
    }

    public List<CountryModel> sortAndGroup(List<CountryModel> countries) {
        computeFirstLetters(countries);
        Collections.sort(countries, CountryComparator.INSTANCE);
        return insertTitleRows(countries);
    }

    public final List<CountryModel> loadFromAssets(String path) {
        // A null or empty parse result and an IOException both fall back to this empty list, so
        // callers always get a non-null list.
        List<CountryModel> countries = new ArrayList<>(10);
        try {
            List<CountryModel> countriesList = JSON.parseArray(StreamUtils.readStream(BaseApplication.getInstance().getAssets().open(path)), CountryModel.class);
            if (ListUtils.isNotEmpty(countriesList)) {
                countries = countriesList;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return countries;
    }

    public final void computeFirstLetters(List<CountryModel> list) {
        // Letters are filled in place: top rows get "#" so they form their own group, and the
        // others take PinyinUtils.getFirstLetter of the English name.
        list.stream()
                .forEach(value -> value.setFirstLetter(value.isTop() ? "#" : PinyinUtils.getFirstLetter(value.getEnglishName())));
    }
}
