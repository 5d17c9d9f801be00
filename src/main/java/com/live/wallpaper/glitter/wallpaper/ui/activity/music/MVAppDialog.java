/*
 * Shows a centered yes/no confirmation dialog whose message can be replaced with caller text and
 * whose confirm button reports back through the IDialog callback. The constructors only store the
 * callback and text. The layout is inflated and wired in onCreate, so both must be set before the
 * dialog is first shown.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity.music;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.wallpaper.rington.maker.R;

public class MVAppDialog extends Dialog {

    /**
     * Optional; when null, the confirm button only dismisses the dialog.
     */
    private IDialog iDialog;
    private View cancel, confirm;
    private String contentText;

    public MVAppDialog(IDialog iDialog, @NonNull Context context) {
        this(context);
        this.iDialog = iDialog;
    }
    public MVAppDialog(IDialog iDialog, @NonNull Context context, String contentText) {
        this(context);
        this.iDialog = iDialog;
        this.contentText = contentText;
    }

    public MVAppDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    private void init(){
        View view = View.inflate(getContext(), R.layout.layout_app_dialog_mv, null);
        confirm = view.findViewById(R.id.d_d_yes);
        cancel = view.findViewById(R.id.d_d_no);
        TextView textMsg = view.findViewById(R.id.d_text_msg);
        // Null or empty text keeps whatever message the layout already holds.
        if (!TextUtils.isEmpty(contentText)){
            textMsg.setText(contentText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.setSelected(true);
                MVAppDialog.this.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.setSelected(true);
                MVAppDialog.this.dismiss();
                if (iDialog != null){
                    iDialog.confirm();
                }
            }
        });

        setContentView(view);
        Window win = getWindow();
        // Dims the content behind to 80% and stretches the centered window to the full display
        // width in pixels.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.dimAmount = 0.8f;
        win.setGravity(Gravity.CENTER);
        lp.width = screenWidth(getContext());
        win.setAttributes(lp);
        // A back press or a tap outside closes the dialog without calling the callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The caller implements this to act on the confirm tap only; cancel has no callback.
     */
    public interface IDialog{
        void confirm();
    }
}
