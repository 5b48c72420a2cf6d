/*
 * Counts down 60 seconds on a TextView, ticking every second. While counting, the view is gray,
 * disabled and shows whole seconds left (59400 ms shows 59S). On finish it turns black, is enabled
 * again and shows the resend text.
 */
package app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public final class ResendTimer extends CountDownTimer {
    public final TextView textView;
    public final String resendText;

    public ResendTimer(TextView textView) {
        super(60000, 1000);
        this.textView = textView;
        String string = "重新发送";
        this.resendText = string;
    }

    @Override
    public final void onFinish() {
        this.textView.setTextColor(Color.BLACK);
        this.textView.setEnabled(true);
        if (this.resendText != null) {
            this.textView.setText(this.resendText);
        }
        else {
            this.textView.setText("Resend");
        }

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.textView.setTextColor(Color.GRAY);
        this.textView.setText(String.valueOf(millisUntilFinished / 1000) + "S");
        this.textView.setEnabled(false);
    }
}
