/*
 * Checks phone-number length by country calling code and builds the default country. Area codes
 * are stripped of "+" by normalizeAreaCode, looked up in a map from an allowed (min, max) length
 * range to its codes, and the matching range bounds the phone length.
 */
package login.presenter;

import android.text.TextUtils;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.base.base.application.BaseApplication;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class CountryCodes {

    // Allowed phone number length (min, max) for each group of area codes
    public static Map<Pair<Integer, Integer>, List<String>> getCodeGroups() {
        Map<Pair<Integer, Integer>, List<String>> map = new HashMap<>(3);
        map.put(new Pair<>(10, 10), Arrays.asList("44", "39", "81", "82", "1"));
        map.put(new Pair<>(9, 9), Arrays.asList("61", "33"));
        map.put(new Pair<>(8, 8), Collections.singletonList("65"));
        map.put(new Pair<>(6, 10), Collections.singletonList("64"));
        map.put(new Pair<>(11, 11), Collections.singletonList("86"));
        return map;
    }

    /**
     * Builds the preset country shown before the user picks one. It is marked as a top entry, and
     * its phone code 44 falls in the (10, 10) length group.
     */
    public static CountryModel createDefaultCountry() {
        CountryModel defaultCountry = new CountryModel();
        defaultCountry.setEnglishName(BaseApplication.getInstance().getString(R.string.login_uk));
        defaultCountry.setCountryCode("GB");
        defaultCountry.setTop(true);
        defaultCountry.setChineseName("英国");
        defaultCountry.setPhoneCode("44");
        defaultCountry.setTimeZone(-8);
        return defaultCountry;
    }

    public static Pair<Integer, Integer> findRegion(String areaCode, Map<Pair<Integer, Integer>, List<String>> regions) {
        // HashMap order is unspecified, but each code appears in only one group, so the result
        // does not depend on iteration order.
        for (Pair<Integer, Integer> key : regions.keySet()) {
            if (matchesRegion(areaCode, key, regions.get(key))) {
                return key;
            }
        }

        // Unknown codes fall back to an 11-digit range, the same range as code "86".
        return new Pair<>(11, 11);
    }

    public static boolean matchesRegion(String areaCode, Pair<Integer, Integer> key, List<String> codes) {
        if (null == codes) {
            return false;
        }

        for (String s : codes) {
            // The comparison is an exact string match, so "+44" or " 44" never matches. Callers
            // must normalize first.
            if (TextUtils.equals(s, areaCode) && key != null) {
                return true;
            }
        }

        return false;
    }

    public static String normalizeAreaCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }
        // Example: " +44 " loses its "+" to become " 44 ", and trim turns it into "44".
        return areaCode.replace("+", "").trim();
    }

    /**
     * The area code is not normalized here. Example: "64" with a 7-digit phone gives (6, 10), so
     * it is valid; "44" with 9 digits gives (10, 10), so it is invalid.
     */
    public static boolean isLengthValid(String areaCode, String phone) {
        Pair<Integer, Integer> region = findRegion(areaCode, getCodeGroups());
        int size = phone.length();
        return size >= region.getFirst() && size <= region.getSecond();
    }
}
