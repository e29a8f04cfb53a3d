package com.github.veldaza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于描述字典信息的注解
 *
 * @apiNote 可以用于注解字段，配合@DictTranslation一起使用
 * @see DictTranslation
 * <p>
 * 如果该注解用于注解集合，该集合的范型必须是被DictEntity注解的
 *
 * @see DictEntity
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DictCollection {


}
