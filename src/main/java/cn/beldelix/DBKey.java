/*
 * Marks a field with a key string, kept at runtime so reflection can read it.
 */
package cn.beldelix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库字段KEY注入
 */
@Retention(RetentionPolicy.RUNTIME)@Target(ElementType.FIELD)
public @interface DBKey {
    String key();
}
