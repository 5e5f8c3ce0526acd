/*
 * Base fragment that inflates a data-binding layout, optionally creates a ViewModel, runs subclass
 * init hooks and adds a run-once lazy load that waits for both a visible hint and a ready view.
 * onCreateView fills vBinding, vModel and mView. onViewCreated registers with EventBus if asked,
 * calls initView, initListener and initData, then marks the view prepared and tries lazyLoad.
 * onDestroyView clears those flags, so a recreated view loads again, and lifecycle and click
 * callbacks also report to the analytics helpers.
 */
package com.ralrotro.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotro.library.bean.MessageEvent;
import com.ralrotro.library.utils.EventBusUtil;
import com.ralrotro.library.utils.IntentUtil;
import com.ralrotro.library.widget.dialog.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VB extends ViewDataBinding, VM extends ViewModel> extends Fragment implements View.OnClickListener {

    public VM vModel;
    public VB vBinding;
    public AppCompatActivity bActivity;
    public Fragment bFragment;
    /**
     * Set by lazyLoad and cleared in onDestroyView, so lazyData runs at most once per created
     * view.
     */
    private boolean hasLoadData = false;
    private boolean isViewPrepared = false; // 标识fragment视图已经初始化完毕

    /**
     * Root of the binding; null between onDestroyView and the next onCreateView.
     */
    public View mView;

    private int layout;
    private Class<VM> model;
    public LoadingDialog loadingDialog;

    public BaseFragment(int layout, Class<VM> model) {
        this.layout = layout;
        this.model = model;
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /* 视图是否已经对用户可见，系统的方法 */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager this hint can arrive before the view exists. lazyLoad then does nothing, and
        // the call from onViewCreated picks it up.
        if (isVisibleToUser) {
            lazyLoad();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 只执行一次数据加载操作
     */
    private void lazyLoad() {
        // Example: when the hint turns true first, isViewPrepared is false and nothing runs;
        // onViewCreated then sets it and this check passes. Outside a pager the hint stays at its
        // default of true, so lazyData runs right after onViewCreated.
        if (getUserVisibleHint() && isViewPrepared && !hasLoadData) {
            hasLoadData = true;
            lazyData();
        }
    }

    /**
     * 懒加载的数据加载操作
     */
    public void lazyData() {

    }

    /* <----- 我是分割线，上面的 ↑ ↑ ↑  代码都是处理懒加载机制 ----> */

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bFragment = this;
        loadingDialog = new LoadingDialog();
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        vBinding = DataBindingUtil.inflate(inflater, layout, container, false);
        if (null != model) {
            // Scoped to this fragment; getActivityViewModel gives the instance shared with the host
            // activity.
            vModel = new ViewModelProvider(BaseFragment.this).get(model);
        }
        // The view's own lifecycle, so a destroyed view's binding stops observing.
        vBinding.setLifecycleOwner(getViewLifecycleOwner());
        mView = vBinding.getRoot();
        return mView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisterEvent()) {
            EventBusUtil.registEvent(this);
        }
        initView();
        initListener();
        initData();
        // Marked only after the init hooks, so lazyData sees views and listeners already set up.
        isViewPrepared = true;
        lazyLoad();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
        // 重置状态，以便重新加载数据
        hasLoadData = false;
        isViewPrepared = false;
        // Unregistering here pairs with registration in onViewCreated, so isRegisterEvent must
        // answer the same both times.
        if (isRegisterEvent()) {
            EventBusUtil.unregistEvent(this);
        }
        if (loadingDialog != null) {
            loadingDialog.dismissAllowLoss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        bActivity = (AppCompatActivity) context;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public void showLoad() {
        if (loadingDialog == null) return;
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        loadingDialog.show(getChildFragmentManager());
    }

    public void disLoad() {
        if (loadingDialog == null) return;
        loadingDialog.dismissLoss();
    }

    public void setLoadMsg(String msg) {
        if (loadingDialog == null) return;
        loadingDialog.setLoadMsg(msg);
    }


    /**
     * Each view's clicks go to onClick, so an override should call super to keep click tracking.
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

    public boolean isRegisterEvent() {
        return false;
    }

    public void toActivity(Class<? extends Activity> clazz) {
        IntentUtil.toActivity(getContext(), clazz);
    }

    public void toActivity(Class<? extends Activity> clazz, Bundle bundle) {
        IntentUtil.toActivity(getContext(), clazz, bundle);
    }

    public void toActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int repuestCode) {
        // Passes the fragment rather than a context, unlike the toActivity overloads.
        IntentUtil.toActivityForResult(bFragment, clazz, bundle, repuestCode);
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(BaseFragment.this).get(modelClass);
    }

    /**
     * Needs onAttach to have run, since bActivity is set there.
     */
    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(bActivity).get(modelClass);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
