/*
 * Base for fragments that inflate getLayoutId(), build binding through B's static bind(View) found
 * by reflection, and then call initView and initListeners, so both already see binding set.
 */
package com.norraria.base.fragment;

import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

import java.lang.reflect.*;

import lombok.SneakyThrows;

public abstract class BaseFragment<B> extends Fragment {

    protected B binding;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListeners();

    @SneakyThrows
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // B comes from the direct superclass's type argument, so a subclass must itself extend
        // BaseFragment<ConcreteBinding>.
        Type bindingClass = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        binding = (B) ((Class<?>) bindingClass).getMethod("bind", View.class).invoke(null, view);
        initView();
        initListeners();
        return view;
    }

    public void setOnClick(View view, View.OnClickListener listener) { view.setOnClickListener(listener); }

    public String getResString(int resId) { return getString(resId); }
}
