/*
 * Enumerates three dictionary target kinds: a plain field, an entity, or an entity collection.
 */
package com.github.veldaza.entity;

public enum DictTargetType {

    /**
     * 对应字段类型
     */
    FIELD,

    /**
     * 对应实体类
     */
    ENTITY,

    /**
     * 对应实体类集合
     */
    COLLECTION;
}
