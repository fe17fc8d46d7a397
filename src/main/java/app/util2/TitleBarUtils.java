/*
 * Helpers that look up the shared title bar views by their BaseIds, then show and configure them.
 * A missing view makes each call do nothing.
 */
package app.util2;

import android.view.View;
import android.widget.TextView;

import app.mainthread.functional.Consumer2;
import app.resources.BaseIds;
import ui.base.BaseView;
import app.util.ViewUtils;

import java.util.Optional;

public final class TitleBarUtils {

    private static View findView(BaseView<?> view, int viewId) {
        return view.findView(viewId);
    }

    /**
     * 设置标题文本
     */
    public static TextView setupTitleCenter(
            BaseView<?> view,
            Consumer2<TextView> consumer
    ) {

        TextView tvTitleView = view.findView(BaseIds.m_base_tv_title_center);
        // Returns null when this view has no centered title. Otherwise the consumer runs before
        // the title is made visible.
        if (tvTitleView == null) return null;

        if (consumer != null) consumer.accept(tvTitleView);
        tvTitleView.setVisibility(View.VISIBLE);

        return tvTitleView;
    }

    public static TextView setTitleCenterText(BaseView<?> view, Object value) {

        return setupTitleCenter(view, textView -> {
            ViewUtils.setText(textView, value);
        });
    }

    /**
     * 设置左侧返回布局事件
     */
    public static void setTitleLeftListener(
            BaseView<?> view,
            Consumer2<View> click
    ) {
        // If the left container is absent, nothing happens. Otherwise it is shown before the
        // optional click setup runs.
        Optional.ofNullable(findView(view, BaseIds.m_base_fl_title_left))
                .ifPresent(titleView -> {
                    ViewUtils.show(titleView);
                    if (click != null) {
                        click.accept(titleView);
                    }
                });
    }

    public static void setBackButton(BaseView<?> view) {
        setTitleLeftListener(view, leftView -> leftView.setOnClickListener(v -> {
            // isActive is checked at click time, so a click after the view stops being active does
            // nothing.
            if (view.isActive()) view.getAnalyticsDelegate().finishWithHostCode();
        }));
    }

}
