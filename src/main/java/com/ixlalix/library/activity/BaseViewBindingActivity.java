/*
 * Activity base that builds its ViewBinding by reflection from the generic type argument a
 * subclass declares. It then sets the binding's root as content view, after the BaseTitleActivity
 * setup.
 */
package com.ixlalix.library.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewBindingActivity<B extends ViewBinding> extends BaseTitleActivity {
    protected B viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = createBinding();
        setContentView(viewBinding.getRoot());
    }

    /**
     * 通过反射调用泛型参数中ViewBinding类的静态inflate方法
     */
    protected B createBinding() {
        try {
            // The type argument is looked up from this class towards BaseViewBindingActivity, so
            // that a subclass of a subclass finds the one its parent gave.
            Class<?> clazzWithArgument = getClass();
            while (!(clazzWithArgument.getGenericSuperclass() instanceof ParameterizedType)
                    && clazzWithArgument != BaseViewBindingActivity.class) {
                clazzWithArgument = clazzWithArgument.getSuperclass();
            }
            Type genType = clazzWithArgument.getGenericSuperclass();
            if (genType != null) {
                // Example: for class A extends BaseViewBindingActivity<MainBinding>, this calls
                // MainBinding.inflate(getLayoutInflater()). The argument must be a concrete class
                // with a static inflate(LayoutInflater). If the walk reaches
                // BaseViewBindingActivity with no type argument, the cast throws, the exception is
                // caught, and null is returned.
                ParameterizedType pt = (ParameterizedType) genType;
                Class<?> clazz = (Class<?>) pt.getActualTypeArguments()[0];
                Method inflateMethod = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                return (B) inflateMethod.invoke(null, getLayoutInflater());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
