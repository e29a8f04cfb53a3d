package com.github.veldaza.service;

import com.google.common.collect.BiMap;

/**
 * 字典数据缓存服务
 */
public interface DictCacheService {
    /**
     * 获取字典名为dictName的字典data双向映射map
     */
    BiMap<String, String> getDictMapByName(String dictName);

}
