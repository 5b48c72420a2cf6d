package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kongzue.baseframework.BaseActivity;

import app.annotation.LayoutId;
import app.params.ParamCallback;
import app.params.ParamStore;
import app.params.PrefsHelper;

/**
 * 所有 Fragment 的基类：布局由 @LayoutId 指定，创建视图后依次调用 initView、initData、initListener。
 * activity 为所在界面，rootView 为本页根视图，token 为当前登录用户的令牌（未登录时为空串）。
 */
public class BaseFragment extends Fragment {
    /** 所在界面，onAttach 起可用 */
    public BaseActivity activity;
    /** 本页根视图 */
    public View rootView;
    /** 当前登录用户的令牌，未登录时为 "" */
    public String token = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        token = PrefsHelper.getToken(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        if (layoutId != null) {
            rootView = inflater.inflate(layoutId.value(), container, false);
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            token = PrefsHelper.getToken(getContext());
        }
    }

    /** View hook: bind views (ButterKnife.bind(this, rootView)), set adapters. */
    public void initView() {
    }

    /** Data hook: load what the page shows. */
    public void initData() {
    }

    /** Listener hook: attach listeners. */
    public void initListener() {
    }

    public void openActivity(Class<?> cls) {
        activity.openActivity(cls);
    }

    public void openActivity(Class<?> cls, ParamStore params) {
        activity.openActivity(cls, params);
    }

    public void openActivity(Class<?> cls, ParamStore params, ParamCallback callback) {
        activity.openActivity(cls, params, callback);
    }
}
