/*
 * Translates dictionary codes in place in the value returned by a @DictTranslation method, after
 * that method has run. The around advice collects the method's mappers and passes the result to
 * translate. translate walks the elements of a collection or the fields of an object, and recurses
 * into fields marked as entities or collections. Each code field goes to translateField, which
 * looks the codes up through DictCacheService and writes the joined names back as a String.
 */
package com.github.veldaza.aspect;

import com.github.veldaza.annotation.*;
import com.github.veldaza.service.DictCacheService;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import static com.github.veldaza.entity.DictTargetType.*;

/**
 * 字典转换切面，转换@DictTranslation方法的返回值
 */
@Aspect
public class DictTranslationAspect {

    /**
     * Supplies one code-to-name map per dictionary name.
     */
    private final DictCacheService dictCacheService;

    public DictTranslationAspect(DictCacheService dictCacheService) {
        this.dictCacheService = dictCacheService;
    }

    @Around("@annotation(com.github.veldaza.annotation.DictTranslation)")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        // The method runs first. Translation then changes the returned object, and that same
        // object is returned.
        Object result = point.proceed();
        // Collects @DictMapper annotations placed directly on the method and those wrapped in
        // @DictMap, so both forms apply.
        translate(result, AnnotatedElementUtils.findMergedRepeatableAnnotations(
                ((MethodSignature) point.getSignature()).getMethod(), DictMapper.class, DictMap.class));
        return result;
    }

    /**
     * 转换对象或集合的各元素
     */
    private void translate(Object value, Set<DictMapper> mappers) {
        if (value instanceof Collection<?> collection) {
            // Every element gets the same mappers, so method-level mappers also reach the elements
            // of a returned list.
            collection.forEach(item -> translate(item, mappers));
        } else if (value != null) {
            // doWithFields also visits superclass fields, so @Dict on a parent class is
            // translated. @Dict takes precedence over @DictEntity, which takes precedence over
            // @DictCollection.
            ReflectionUtils.doWithFields(value.getClass(), field -> {
                var type = field.isAnnotationPresent(Dict.class) ? FIELD
                        : field.isAnnotationPresent(DictEntity.class) ? ENTITY
                        : field.isAnnotationPresent(DictCollection.class) ? COLLECTION : null;
                if (type == FIELD) {
                    translateField(value, field, field.getAnnotation(Dict.class));
                } else if (type != null) {
                    ReflectionUtils.makeAccessible(field);
                    // Nested values get an empty mapper set, so method-level mappers apply only to
                    // the top-level object or to top-level collection elements.
                    translate(field.get(value), Set.of());
                }
            });
            for (DictMapper mapper : mappers) {
                // The mapper's attributes are rebuilt as a Dict, so a mapper carries Dict's
                // attribute names. The named field is searched on the object's class and its
                // superclasses.
                translateField(value, ReflectionUtils.findField(value.getClass(), mapper.fieldName()),
                        AnnotationUtils.synthesizeAnnotation(AnnotationUtils.getAnnotationAttributes(mapper), Dict.class, null));
            }
        }
    }

    /**
     * 转换字段，名称写入targetField或本字段
     */
    private void translateField(Object object, Field field, Dict dict) {
        ReflectionUtils.makeAccessible(field);
        Object value = ReflectionUtils.getField(field, object);
        // A null value takes nullValueName and skips the lookup.
        String name = dict.nullValueName();
        if (value != null) {
            var dictMap = dictCacheService.getDictMapByName(dict.dictName());
            // With multiple, "1,2" splits into "1" and "2", and each is looked up and rejoined,
            // giving "M,F" when 1→M and 2→F. Codes absent from the map become undefinedValue.
            // Without multiple, the whole string counts as one code.
            String[] codes = dict.multiple() ? value.toString().split(",") : new String[]{value.toString()};
            name = Arrays.stream(codes).map(code -> dictMap.getOrDefault(code, dict.undefinedValue()))
                    .collect(Collectors.joining(","));
        }
        // An empty targetField writes the name over the source field, so that field must hold a
        // String. Otherwise the name goes to the named field and the source keeps its code.
        Field target = dict.targetField().isEmpty() ? field
                : ReflectionUtils.findField(object.getClass(), dict.targetField());
        ReflectionUtils.makeAccessible(target);
        ReflectionUtils.setField(target, object, name);
    }
}
