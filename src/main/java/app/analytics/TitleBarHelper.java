/*
 * Drives a shared title-bar layout for one activity: it shows the bar, puts a non-empty title both
 * in the bar and as the activity title, and controls the back icon's visibility and click action.
 */
package app.analytics;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotro.education.databinding.LayoutTitlebarBinding;
import com.ralrotro.library.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBarHelper {

    public AppCompatActivity activity;
    public LayoutTitlebarBinding binding;

    public TitleBarHelper(AppCompatActivity activity, LayoutTitlebarBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void setTitle(String title) {
        setTitleWithBack(title, true);
    }

    /**
     * A null or empty title leaves the current text untouched, but the bar is still made visible.
     */
    public void setTitleWithBack(String title, boolean isShowBack) {
        binding.rlTitle.setVisibility(View.VISIBLE);
        if (!StringUtil.isStrEmpty(title)) {
            binding.tvTitle.setText(title);
            activity.setTitle(title);
        }
        if (isShowBack) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The default back action closes the activity and then reports the click to
                    // the analytics auto-tracking helper.
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the title part of setTitleWithBack but leaves the back icon's visibility and
     * listener as they are.
     */
    public void setTitleOnly(String title) {
        binding.rlTitle.setVisibility(View.VISIBLE);
        if (!StringUtil.isStrEmpty(title)) {
            binding.tvTitle.setText(title);
            activity.setTitle(title);
        }
    }

    /**
     * Shows the back icon; a null listener keeps whatever click action was set before, such as the
     * finish action from setTitleWithBack.
     */
    public void showLeftClickListener(View.OnClickListener listener) {
        binding.ivBack.setVisibility(View.VISIBLE);
        if (listener != null) {
            binding.ivBack.setOnClickListener(listener);
        }
    }
}
