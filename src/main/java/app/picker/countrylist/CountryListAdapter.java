package app.picker.countrylist;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;

import h.c.a.a.a.b;
import h.c.a.a.a.f.a;

import java.util.List;

public class CountryListAdapter extends b<CountryModel, BaseViewHolder> {

    public CountryListAdapter() {

        d0(new a<CountryModel>() {
            @Override
            public int c(List<? extends CountryModel> data, int position) {
                CountryModel country = data.get(position);
                return country.isTitleRow() ? 1 : 2;
            }
        });

        if(c0() != null){
            c0().a(1, R.layout.item_recycler_select_country_title);
            c0().a(2, R.layout.item_recycler_select_country);
        }
    }


    @Override
    public void j(BaseViewHolder helper, CountryModel item) {

        if(helper.getItemViewType() == 1){
            TextView tvTitle = helper.getView(R.id.tv_country_first_letter);
            tvTitle.setText(item.getFirstLetter());
        }else if(helper.getItemViewType() == 2){
            TextView tvCountryName = helper.getView(R.id.tv_country_name);
            TextView tvAreaCode = helper.getView(R.id.tv_area_code);
            tvCountryName.setText(item.getEnglishName());
            tvAreaCode.setText(String.format("%s%s","+",item.getPhoneCode()));

        }
    }
}
