package com.github.veldaza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于描述字典实体类的注解。
 * <p>
 * 可以使用本注解，将该字段作为一个字典实体类，并用@{@link Dict}注解其实体类的字段。
 * <p>
 * 该注解只能用于描述实体类字段
 *
 * @apiNote 必须将目标实体类的字段用{@link Dict}注释，否则该字段不会被转换
 * @see DictMapper
 * @see Dict
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DictEntity {

}
