package com.github.veldaza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于描述字典信息的注解
 *
 * @apiNote 可以用于描述转换方法，配合@DictTranslation一起使用
 * @see DictTranslation
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DictMapper {

    /**
     * 字段名
     * 本属性不能为空
     * 字段应当是数字类型或词典表中nameColumnName列的类型
     */
    String fieldName();

    /**
     * 字典名
     * 字典表中，该字典数据对应的dictName列的值
     */
    String dictName();

    /**
     * 目标属性名
     * 默认为空
     */
    String targetField() default "";

    /**
     * 空值时显示字符
     * 默认为“-”
     */
    String nullValueName() default "-";

    /**
     * 该属性是否是多值属性（逗号分隔）
     * 默认为false
     */
    boolean multiple() default false;

    /**
     * 未定义值常量
     * 默认为空字符串
     */
    String undefinedValue() default "";
}
