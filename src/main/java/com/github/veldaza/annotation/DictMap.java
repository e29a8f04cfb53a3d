package com.github.veldaza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于描述多个字段的字典信息的注解
 *
 * @apiNote 用于描述转换方法，配合@DictTranslation一起使用
 * @see DictTranslation
 * @see DictMapper
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DictMap {

    /**
     * 所有字典映射描述
     */
    DictMapper[] value();
}
