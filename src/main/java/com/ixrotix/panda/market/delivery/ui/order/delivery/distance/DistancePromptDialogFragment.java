/*
 * Shows a centered prompt about an order's distance, with the number in bold, and reports the
 * user's choice through handleResultAndDismiss. setupWindow sizes the dialog, initData builds the
 * text from the DistancePromptViewParams passed in, and initView routes both buttons to
 * onViewClick. Cancelling the dialog reports the same code as the negative button.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.distance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;

import delivery.distance.DistancePromptPresenter;
import core.platform.mobile.app.base.ui.view.fragment.BaseViewModelFragment;
import h.f.a.b.a.f.navigation.WindowConfig;
import app.util.DimenUtils;
import app.util.ScreenUtils;

@Route(path = "/app/ui/order/delivery/distance/DistancePromptDialogFragment")
public class DistancePromptDialogFragment extends BaseViewModelFragment<DistancePromptViewParams, DistancePromptPresenter> {

    @BindView(R.id.tv_distance_prompt_title)
    public TextView tvDistancePromptTitle;

    @BindView(R.id.tv_distance_prompt_content)
    public TextView tvDistancePromptContent;

    @BindView(R.id.tv_distance_prompt_negative)
    public TextView tvDistancePromptNegative;
    @BindView(R.id.tv_distance_prompt_positive)
    public TextView tvDistancePromptPositive;

    @Override
    public Class<DistancePromptPresenter> getViewModelClass() {
        return DistancePromptPresenter.class;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_distance;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        // With no dialog or window there is nothing to size, so the window is left as it is.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();

        // The dialog is 50dp narrower than the screen on each side; for example, a 1080px screen
        // at 3px per dp gives 1080 - 300 = 780px.
        int width = ScreenUtils.getScreenWidth(getContextCompat()) - DimenUtils.dp2px(getContextCompat(), 100.0F);

        WindowConfig windowConfig = new WindowConfig(window);
        windowConfig.setGravity(Gravity.CENTER);
        windowConfig.setWidth(width);
        windowConfig.setBackgroundResId(R.drawable.bg_normal_prompt_dialog);
        windowConfig.apply();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The int becomes plain text, e.g. 850 becomes "850", so the same text can be put into the
        // format string and then searched for.
        String distance = getViewParams().getDistance() + "";
        String content = getString(R.string.in_progress_order_distance_content, distance);

        // The bold span covers the first place the distance text appears in the formatted string;
        // with "850" found at index 12 the range is 12 to 15.
        int startIndex = content.indexOf(distance);
        int endIndex = startIndex + distance.length();

        SpannableString spannableString = new SpannableString(content);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDistancePromptContent.setText(spannableString);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setClickListeners(tvDistancePromptNegative, tvDistancePromptPositive);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling by back press or an outside touch reports 1001, as the negative button does.
        handleResultAndDismiss(1001, null);
    }

    @Override
    public void onViewClick(View view) {
        // 1001 is returned for the negative button, 1002 for the positive one
        int resultCode;

        switch (view.getId()) {
            case R.id.tv_distance_prompt_negative:
                resultCode = 1001;
                break;

            case R.id.tv_distance_prompt_positive:
                resultCode = 1002;
                break;

            // Clicks from any other view are ignored and the dialog stays open.
            default:
                return;
        }

        handleResultAndDismiss(resultCode, null);
    }

}
