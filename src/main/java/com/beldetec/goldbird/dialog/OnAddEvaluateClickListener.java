/*
 * No-argument callback that AddEvaluateDialogFragment fires after a successful evaluation.
 */
package com.beldetec.goldbird.dialog;

public interface OnAddEvaluateClickListener {

    void onClick();
}
