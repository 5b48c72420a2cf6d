package app.anim;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import pickeroptions.PickerConfig;

/**
 * Bottom sheet with wheels for the date/time columns chosen in options.type (year, month, day,
 * hour, minute, second), attached to options.decorView. Confirm hands the picked date to
 * options.timeSelectListener; a touch outside the sheet, cancel or the back key dismisses it.
 */
public final class DatePickerDialog implements View.OnClickListener {
    public static final int ANIMATION_MS = 250;

    public final PickerConfig options;
    /** Dimmed full-size layer holding the sheet; added to decorView while showing. */
    public final ViewGroup rootView;
    public final LinearLayout sheet;
    public final NumberPicker[] wheels = new NumberPicker[6];
    public final TextView submitView;
    public final TextView cancelView;
    public boolean showing;
    public boolean dismissing;

    public DatePickerDialog(PickerConfig options) {
        this.options = options;
        Context context = options.context != null ? options.context : options.decorView.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(0x60000000);
        root.setOnTouchListener(new TouchListener(0, this));
        rootView = root;
        // 返回键关闭（KeyDismissListener），需要焦点才收得到按键
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new KeyDismissListener(this));

        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(options.backgroundColor);
        sheet.setClickable(true);
        root.addView(sheet, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * density);
        titleBar.setPadding(pad, pad / 2, pad, pad / 2);
        cancelView = textView(context, options.cancelText, options.cancelColor);
        cancelView.setOnClickListener(this);
        TextView titleView = textView(context, options.title, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        submitView = textView(context, options.submitText, options.submitColor);
        submitView.setOnClickListener(this);
        titleBar.addView(cancelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submitView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sheet.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        int[] min = {now.get(Calendar.YEAR) - 100, 1, 1, 0, 0, 0};
        int[] max = {now.get(Calendar.YEAR) + 100, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        final String[] labels = {options.labelYear, options.labelMonth, options.labelDay,
                options.labelHour, options.labelMinute, options.labelSecond};
        boolean[] type = options.type;
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(value[i]);
            wheel.setWrapSelectorWheel(i > 0);
            final String label = labels[i] == null ? "" : labels[i];
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int v) {
                    return v + label;
                }
            });
            wheels[i] = wheel;
            boolean shown = type == null || (i < type.length && type[i]);
            if (shown) {
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        NumberPicker.OnValueChangeListener dayLimiter = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        wheels[0].setOnValueChangedListener(dayLimiter);
        wheels[1].setOnValueChangedListener(dayLimiter);
        sheet.addView(wheelRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private static TextView textView(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text == null ? "" : text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Keeps the day wheel within the chosen month's length. */
    public void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getValue() > days) {
            wheels[2].setValue(days);
        }
        wheels[2].setMaxValue(days);
    }

    public void show() {
        if (showing || options.decorView == null) {
            return;
        }
        showing = true;
        // A previous dismiss leaves its fade-out applied; start from a clean state.
        rootView.clearAnimation();
        sheet.clearAnimation();
        options.decorView.addView(rootView);
        rootView.requestFocus();
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(ANIMATION_MS);
        sheet.startAnimation(slideIn);
    }

    /**
     * Slides the sheet out; when the animation is over AnimationEndListener posts RunnableTask
     * kind 0, which detaches it.
     */
    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slideOut.setDuration(ANIMATION_MS);
        slideOut.setFillAfter(true);
        slideOut.setAnimationListener(new AnimationEndListener(this));
        sheet.startAnimation(slideOut);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(ANIMATION_MS);
        fade.setFillAfter(true);
        rootView.startAnimation(fade);
    }

    @Override
    public void onClick(View v) {
        if (v == submitView && options.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                    wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
            options.timeSelectListener.onDateSelected(calendar.getTime());
        }
        dismiss();
    }
}
