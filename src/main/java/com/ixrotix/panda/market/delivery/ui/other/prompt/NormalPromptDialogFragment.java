/*
 * Generic prompt dialog reached by its route path and set up by NormalPromptViewParams: title,
 * content, two button labels and whether it can be cancelled. initData hides each text view whose
 * string is empty and fills in the rest, initObservers wires the two buttons, and every choice
 * ends in handleResultAndDismiss with 101 for the negative button or a cancel and 102 for the
 * positive button. setupWindow centres the dialog and narrows it to the screen width less 100 dp.
 */
package com.ixrotix.panda.market.delivery.ui.other.prompt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewModel;
import com.ixrotix.panda.market.delivery.ui.other.prompt.entity.NormalPromptViewParams;

import app.util.ScreenUtils;
import app.util.DimenUtils;
import app.util.StringsKt;
import app.util.ViewUtils;
import core.platform.mobile.app.base.ui.view.fragment.BaseFragment;
import h.f.a.b.a.f.navigation.WindowConfig;

@Route(path = "/app/ui/other/prompt/NormalPromptDialogFragment")
public class NormalPromptDialogFragment
        extends BaseFragment<NormalPromptViewParams, NormalPromptViewModel> {

    @BindView(R.id.tv_normal_prompt_title)
    public TextView tvNormalPromptTitle;
    @BindView(R.id.tv_normal_prompt_content)
    public TextView tvNormalPromptContent;
    @BindView(R.id.tv_normal_prompt_negative)
    public TextView tvNormalPromptNegative;
    @BindView(R.id.v_divider_horizontal)
    public View vDividerHorizontal;
    @BindView(R.id.tv_normal_prompt_positive)
    public TextView tvNormalPromptPositive;

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        // Window styling applies only when the fragment is shown as a dialog that has a window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            int screenWidth = ScreenUtils.getScreenWidth(getContextCompat());
            // E.g. a 1080 px wide screen at density 3 gives 1080 - 300 = 780 px for the dialog.
            screenWidth -= DimenUtils.dp2px(getContextCompat(), 100f);

            WindowConfig windowConfig = new WindowConfig(window);
            windowConfig.setGravity(Gravity.CENTER);       // 窗口位置居中
            windowConfig.setWidth(screenWidth);            // 窗口宽度：屏幕宽度减去100dp
            windowConfig.setBackgroundResId(R.drawable.bg_normal_prompt_dialog); // 背景图片
            windowConfig.apply();                          // 设置窗口样式
        }
    }

    @Override
    public Class<NormalPromptViewModel> getViewModelClass() {
        return NormalPromptViewModel.class;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or outside tap counts as the negative choice, code 101; it can only happen
        // when the params allow cancelling.
        handleResultAndDismiss(101, null);
    }

    @Override
    public void onViewClick(View view) {
        int resultCode;
        // Clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.tv_normal_prompt_negative:
                resultCode = 101;
                break;
            case R.id.tv_normal_prompt_positive:
                resultCode = 102;
                break;
            default:
                return;
        }

        handleResultAndDismiss(resultCode, null);
    }

    @Override
    public void initObservers(Bundle savedInstanceState) {
        // Only the two buttons get click listeners, and they route to onViewClick.
        setClickListeners(tvNormalPromptNegative, tvNormalPromptPositive);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_normal_prompt;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewUtils.setVisibility(StringsKt.isEmpty(getViewParams().getPromptTitle()) ? View.GONE : View.VISIBLE, tvNormalPromptTitle);
        ViewUtils.setVisibility(StringsKt.isEmpty(getViewParams().getPromptContent()) ? View.GONE : View.VISIBLE, tvNormalPromptContent);
        // The divider is passed to both calls, so the positive-button call runs last and decides
        // it: empty negative text with positive text set still leaves the divider visible.
        ViewUtils.setVisibility(StringsKt.isEmpty(getViewParams().getNegativeBtnText()) ? View.GONE : View.VISIBLE,
                tvNormalPromptNegative, vDividerHorizontal);
        ViewUtils.setVisibility(StringsKt.isEmpty(getViewParams().getPositiveBtnText()) ? View.GONE : View.VISIBLE,
                tvNormalPromptPositive, vDividerHorizontal);

        tvNormalPromptTitle.setText(getViewParams().getPromptTitle());
        tvNormalPromptContent.setText(getViewParams().getPromptContent());
        tvNormalPromptNegative.setText(getViewParams().getNegativeBtnText());
        tvNormalPromptPositive.setText(getViewParams().getPositiveBtnText());

        // Copies the flag from params; with false, back presses and outside taps do nothing, so
        // onCancel does not fire.
        setCancelable(getViewParams().isCancelable());
    }

}
