/*
 * Shows the grouped country list as two row kinds. Rows flagged as title rows (view type 1) show a
 * group letter, and all other rows (type 2) show the English name and dialing code.
 * CountryRepository.insertTitleRows sets that flag, so feeding this adapter the output of
 * sortAndGroup puts a letter header above each group.
 */
package app.picker.countrylist;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public class CountryListAdapter extends BaseDelegateMultiAdapter<CountryModel, BaseViewHolder> {

    public CountryListAdapter() {

        setMultiTypeDelegate(new BaseMultiTypeDelegate<CountryModel>() {
            @Override
            public int getItemType(List<? extends CountryModel> data, int position) {
                CountryModel country = data.get(position);
                return country.isTitleRow() ? 1 : 2;
            }
        });

        // Layouts are registered after the delegate is set, because getMultiTypeDelegate returns
        // the delegate installed just above.
        if(getMultiTypeDelegate() != null){
            getMultiTypeDelegate().addItemType(1, R.layout.item_recycler_select_country_title);
            getMultiTypeDelegate().addItemType(2, R.layout.item_recycler_select_country);
        }
    }


    @Override
    public void convert(BaseViewHolder helper, CountryModel item) {

        if(helper.getItemViewType() == 1){
            TextView tvTitle = helper.getView(R.id.tv_country_first_letter);
            tvTitle.setText(item.getFirstLetter());
        }else if(helper.getItemViewType() == 2){
            TextView tvCountryName = helper.getView(R.id.tv_country_name);
            TextView tvAreaCode = helper.getView(R.id.tv_area_code);
            tvCountryName.setText(item.getEnglishName());
            // Prefixes the code with a plus sign, e.g. phone code 44 shows as "+44".
            tvAreaCode.setText(String.format("%s%s","+",item.getPhoneCode()));

        }
    }
}
