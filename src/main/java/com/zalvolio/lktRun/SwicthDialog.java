/*
 * Provides a Dialog subclass whose content is the dmax_spots_dialog layout, inflated when the
 * dialog is created. The constructor stores the context. onCreate either inflates the layout
 * inline or, when adrt$enabled is true, hands off to SwicthDialogDebug, which reaches the base
 * onCreate through callSuperOnCreate.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 继承了Dialog，加载dmax_spots_dialog布局作为对话框内容
 */
public class SwicthDialog extends Dialog {
    // When true, onCreate is routed through SwicthDialogDebug
    private static boolean adrt$enabled;

    /**
     * Package-private so that SwicthDialogDebug can inflate with it; it is set in both constructor
     * branches before onCreate can run.
     */
    Context context;

    static {
        ADRT.onClassLoad(167L, "com.zalvolio.lktRun.SwicthDialog");
    }

  public SwicthDialog(Context context, int theme) {
    super(context, theme);
    // The super call must come first, so the trace, when on, starts only after the Dialog is
    // built.
    if (!adrt$enabled) {
            this.context=context; // 获取上下文
    } else {
        ADRTThread thread = ADRT.onMethodEnter(167L);
        try {
            thread.onObjectVariableDeclare("context", 1);
            thread.onVariableWrite(1, context);
            thread.onIntVariableDeclare("themeResId", 2);
            thread.onVariableWrite(2, theme);
            thread.onStatementStart(12);
            thread.onThisAvailable(this);
            thread.onStatementStart(13);
            this.context=context; // 获取上下文
            thread.onStatementStart(15);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
		if(adrt$enabled) { SwicthDialogDebug.onCreate(this, savedInstanceState); } else 
		{
    super.onCreate(savedInstanceState);
       View view = View.inflate(context, R.layout.dmax_spots_dialog, null);
     setContentView(view);
		}
  }

    /**
     * Gives SwicthDialogDebug access to Dialog.onCreate on a given instance, since the super call
     * can only be written inside this class.
     */
    static void callSuperOnCreate(SwicthDialog dialog, Bundle savedInstanceState) {
        dialog.superOnCreate(savedInstanceState);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
