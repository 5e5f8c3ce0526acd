/*
 * Base activity that inflates a data-binding layout, optionally creates an activity-scoped
 * ViewModel, and sets up the loading dialog, status bar, EventBus and app-wide activity tracking
 * around the subclass hooks. onCreate fills vBinding and vModel before it calls initView,
 * initListener and initData in that order, so subclasses can use both in any hook. onDestroy
 * undoes the AppManager, EventBus and dialog setup. Clicks on views passed to setClickListener
 * reach onClick, which records them for analytics.
 */
package com.ralrotro.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotro.library.R;
import com.ralrotro.library.bean.MessageEvent;
import com.ralrotro.library.utils.AppManager;
import com.ralrotro.library.utils.EventBusUtil;
import com.ralrotro.library.utils.IntentUtil;
import com.ralrotro.library.utils.StatusBarUtil;
import com.ralrotro.library.widget.dialog.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity implements View.OnClickListener {

    public VM vModel;
    public VB vBinding;
    public AppCompatActivity bActivity;

    private int layout;
    private Class<VM> model;
    public LoadingDialog loadingDialog;

    /**
     * A null model class skips ViewModel creation and leaves vModel null.
     */
    public BaseActivity(int layout, Class<VM> model) {
        this.layout = layout;
        this.model = model;
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        loadingDialog = new LoadingDialog();
        // setContentView must run before the lifecycle owner is set and before the init hooks,
        // which read vBinding.
        vBinding = DataBindingUtil.setContentView(this, layout);
        if (null != model) {
            vModel = new ViewModelProvider(this).get(model);
        }
        bActivity = this;
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // while the activity is active.
        vBinding.setLifecycleOwner(this);
        if (isSetStatusBar()) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
        if (isRegisterEvent()) {
            EventBusUtil.registEvent(this);
        }
        initView();
        initListener();
        initData();
    }

    public boolean isSetStatusBar() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRegisterEvent is read again here, so it must give the same answer as in onCreate for
        // registration and unregistration to pair up.
        if (isRegisterEvent()) {
            EventBusUtil.unregistEvent(this);
        }
        if (loadingDialog != null) {
            loadingDialog.dismissAllowLoss();
        }
        AppManager.getInstance().finishActivity(this);
    }

    public void setLoadMsg(String msg) {
        if (loadingDialog == null) return;
        loadingDialog.setLoadMsg(msg);
    }

    public void showLoad() {
        if (loadingDialog == null) return;
        loadingDialog.show(getSupportFragmentManager());
    }

    public void disLoad() {
        if (loadingDialog == null) return;
        loadingDialog.dismissLoss();
    }


    /**
     * Every view passed here routes its clicks to onClick, so a subclass override should call
     * super to keep click tracking.
     */
    public void setClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void postEventMsg(Object msg) {
        EventBusUtil.postEventMsg(msg);
    }

    public void postEventValue(String key, Object msg) {
        EventBusUtil.postEventValue(key, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MessageEvent event) {

    }

    /**
     * Defaults to false; a subclass returns true to register with EventBus in onCreate.
     */
    public boolean isRegisterEvent() {
        return false;
    }

    public void toActivity(Class<? extends Activity> clazz) {
        IntentUtil.toActivity(bActivity, clazz);
    }

    public void toActivity(Class<? extends Activity> clazz, Bundle bundle) {
        IntentUtil.toActivity(bActivity, clazz, bundle);
    }

    public void toActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int repuestCode) {
        IntentUtil.toActivityForResult(bActivity, clazz, bundle, repuestCode);
    }

    /**
     * Scoped to this activity, so fragments calling getActivityViewModel with the same class get the
     * same instance.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(BaseActivity.this).get(modelClass);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
