/*
 * Holds no logic of its own; all behaviour comes from GenericViewModel.
 */
package com.ixrotix.panda.market.delivery.ui.other.prompt.entity;

import app.viewmodel.base.GenericViewModel;

public class NormalPromptViewModel
        extends GenericViewModel<NormalPromptViewParams> {
}
