/*
 * Runtime-visible class annotation that names a BasePresenter subclass. Because it is @Inherited,
 * subclasses of an annotated class report it too.
 */
package ui.callbacks;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import presenter.BasePresenter;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RegisterCallback {
    Class<? extends BasePresenter> value();
}
