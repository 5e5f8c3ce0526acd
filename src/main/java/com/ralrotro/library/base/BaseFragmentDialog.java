/*
 * Base class for dialog fragments built on a data-binding layout, with an optional ViewModel. The
 * constructor stores the layout id and the ViewModel class. onCreate applies the theme,
 * onCreateView inflates the binding and gets the ViewModel, and onViewCreated styles the status
 * bar and then calls initView, initListener and initData in that order. onStart copies the public
 * size, gravity, dim, animation, colour and cancel fields onto the dialog window, so setters must
 * run before it. show commits with state loss allowed and records a pending add, so dismissLoss
 * works even before the fragment attaches.
 */
package com.ralrotro.library.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotro.library.R;
import com.ralrotro.library.utils.DisplayUtil;
import com.ralrotro.library.widget.dialog.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description 封装allowing statloss的fragment弹窗,防止fragment state错误
 */
public abstract class BaseFragmentDialog<VB extends ViewDataBinding, VM extends ViewModel> extends DialogFragment implements View.OnClickListener {

    public VB vBinding;
    public VM vModel;
    private int layout;
    private Class<VM> model;
    public View mView;
    public int animation;
    public float disamount = 0.6f;
    public int bgcolor = 0;
    public int mGravity = Gravity.CENTER;
    private boolean mCancel = true, mOutside = true;
    public int theme = R.style.MyDialog;

    public int mWidth = WindowManager.LayoutParams.MATCH_PARENT;
    public int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    public AppCompatActivity bActivity;
    private LoadingDialog loadingDialog;
    private boolean addPending;

    /**
     * Does nothing unless the dialog exists and is showing, so it cannot dismiss a fragment whose
     * add is still pending.
     */
    public void dismissAllowLoss() {
        if ((getDialog() != null) && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses whenever the fragment is added or its add is still pending, even if its dialog is
     * not showing.
     */
    public void dismissLoss() {
        // Clearing addPending first means a pending add is dismissed at most once by this flag.
        if (isAdded() || addPending) {
            addPending = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The add transaction has completed, so the pending flag from show is no longer needed.
        addPending = false;
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        bActivity = (AppCompatActivity) context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Subclasses that handle clicks keep this click tracking only if they call super.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // theme (MyDialog unless setThemes changed it) styles the dialog made after this
        setStyle(DialogFragment.STYLE_NORMAL, theme);
    }


    /**
     * @param inflater  布局
     * @param container 容器
     * @param bundle    恢复bundle
     * @return view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {

        // layout must be a data-binding layout, or no binding is produced.
        vBinding = DataBindingUtil.inflate(inflater, layout, container, false);
        loadingDialog = new LoadingDialog();
        // A null ViewModel class leaves vModel null; otherwise the ViewModel is scoped to this
        // fragment.
        if (model != null) {
            vModel = new ViewModelProvider(this).get(model);
        }

        vBinding.setLifecycleOwner(this);
        mView = vBinding.getRoot();
        // Runs before DialogFragment puts the returned view into the dialog, since a window
        // feature can only be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mView;
    }

    @Override
    public void onDestroy() {
        // Dismisses with state loss allowed, so a dialog still added or still pending is removed
        // without a state error.
        dismissLoss();
        super.onDestroy();
    }

    /**
     * Each view passed routes its clicks to onClick.
     */
    public void setClickListener(View... view) {
        for (View v : view) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = mGravity;
        lp.width = mWidth;
        lp.height = mHeight;
        lp.dimAmount = disamount;
        lp.x = 0;
        // With TOP gravity, the y offset is the screen height minus the height DisplayUtil reports
        // for mView; for example, 1920 minus 600 gives y = 1320. Any other gravity uses 0.
        if (mGravity == Gravity.TOP) {
            navHeight = DisplayUtil.getScreenHeight() - DisplayUtil.getViewHeight(mView, true);
        } else {
            navHeight = 0;
        }
        lp.y = navHeight;
        win.setAttributes(lp);
        // Zero, the default, keeps the window's current animation.
        if (animation > 0) {
            win.setWindowAnimations(animation);
        }
        // bgcolor defaults to 0, which gives a fully transparent window background.
        win.setBackgroundDrawable(new ColorDrawable(bgcolor));
        getDialog().setCanceledOnTouchOutside(mOutside);
        getDialog().setCancelable(mCancel);
    }

    /**
     * Recomputed on every onStart and used as the window's y offset.
     */
    public int navHeight;

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            // On API 26 the translucent status flag is skipped; other API 21+ versions get it.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Subclasses can rely on views existing in initListener and on listeners being set before
        // initData.
        initView();
        initListener();
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public void setDimAmount(float disamount) {
        this.disamount = disamount;

    }

    public void setBackColor(int bg) {
        bgcolor = bg;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setCancelabled(boolean cancel) {
        mCancel = cancel;
    }

    public void setOutCanceled(boolean outCancel) {
        mOutside = outCancel;
    }

    /**
     * Takes effect only if called before onCreate, where setStyle reads theme.
     */
    public void setThemes(int them) {
        theme = them;
    }

    /**
     * Subclasses pass their layout id and ViewModel class; null skips ViewModel creation.
     */
    public BaseFragmentDialog(int layout, Class<VM> model) {
        this.layout = layout;
        this.model = model;
    }

    public void show(@NonNull FragmentManager manager) {
        // Shows with a null tag.
        this.show(manager, null);
    }

    /**
     * 防止fragment state错误.
     *
     * @param manager 管理
     * @param tag     tag
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Calling show on an instance that is already added dismisses it instead.
        if (isAdded()) {
            dismissLoss();
        } else {
            FragmentTransaction dialogFragmentTransaction = manager.beginTransaction();
            dialogFragmentTransaction.add(this, tag);
            addPending = true;
            // Allowing state loss avoids the IllegalStateException thrown when committing after
            // the host has saved its state. addPending stays true until onAttach.
            dialogFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * These lifecycle overrides call super first and then report the event to the analytics
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
