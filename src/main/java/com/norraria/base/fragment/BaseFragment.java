package com.norraria.base.fragment;

import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<B> extends Fragment {

    protected B binding;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListeners();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            binding = (B) ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])
                    .getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initListeners();
        return view;
    }

    public void setOnClick(View view, View.OnClickListener listener) { view.setOnClickListener(listener); }

    public String getResString(int resId) { return getString(resId); }
}
