/*
 * Binds the prompt dialog's five views by id and clears them on unbind. Each lookup uses
 * ButterKnife's required-view helpers, which throw when the layout lacks the id and name the field
 * in the message; unbind nulls the fields so the fragment holds no views afterwards, and a second
 * unbind throws IllegalStateException.
 */
package com.ixrotix.panda.market.delivery.ui.other.prompt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.delivery.R;

public class NormalPromptDialogFragment_ViewBinding implements Unbinder {
    public NormalPromptDialogFragment target;

    public NormalPromptDialogFragment_ViewBinding(NormalPromptDialogFragment target, View source) {
        this.target = target;

        target.tvNormalPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_title, "field 'tvNormalPromptTitle'", TextView.class);
        target.tvNormalPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_content, "field 'tvNormalPromptContent'", TextView.class);
        target.tvNormalPromptNegative = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_negative, "field 'tvNormalPromptNegative'", TextView.class);
        // The divider is a plain View, so no type cast is needed.
        target.vDividerHorizontal = Utils.findRequiredView(source, R.id.v_divider_horizontal, "field 'vDividerHorizontal'");
        target.tvNormalPromptPositive = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_positive, "field 'tvNormalPromptPositive'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalPromptDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.tvNormalPromptTitle = null;
        target.tvNormalPromptContent = null;
        target.tvNormalPromptNegative = null;
        target.vDividerHorizontal = null;
        target.tvNormalPromptPositive = null;
    }
}
