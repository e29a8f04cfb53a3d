/*
 * Registers a cached dictionary lookup and the translation aspect. The lookup reads code-name
 * pairs from the table and columns named in DictProperties.
 */
package com.github.veldaza.config;

import com.github.veldaza.aspect.DictTranslationAspect;
import com.github.veldaza.service.DictCacheService;
import com.google.common.collect.HashBiMap;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 字典转换自动配置
 */
@AutoConfiguration
@EnableConfigurationProperties(DictProperties.class)
public class DictAutoConfiguration {

    /**
     * 按字典名缓存字典表数据
     */
    @Bean
    @ConditionalOnMissingBean
    public DictCacheService dictCacheService(JdbcTemplate jdbcTemplate, DictProperties properties) {
        // Holds one map per dictionary name, filled on first request and never reloaded. A name
        // with no rows caches an empty map.
        var cache = new ConcurrentHashMap<String, HashBiMap<String, String>>();
        // Table and column names come from configuration and are joined into the SQL once. Only
        // the dictionary name is a bound parameter.
        String sql = "select " + properties.valueColumnName() + ", " + properties.nameColumnName()
                + " from " + properties.tableName() + " where " + properties.dictNameColumnName() + " = ?";
        return dictName -> cache.computeIfAbsent(dictName, name -> {
            var map = HashBiMap.<String, String>create();
            jdbcTemplate.query(sql, rs -> {
                // Column 1 is the code key and column 2 the name. A repeated code keeps the last
                // row's name, and HashBiMap throws on a name already bound to another code.
                map.put(rs.getString(1), rs.getString(2));
            }, name);
            return map;
        });
    }

    @Bean
    public DictTranslationAspect dictTranslationAspect(DictCacheService dictCacheService) {
        return new DictTranslationAspect(dictCacheService);
    }
}
