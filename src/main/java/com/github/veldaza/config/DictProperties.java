package com.github.veldaza.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.DefaultValue;

/**
 * 字典表配置
 */
@ConfigurationProperties("dict")
public record DictProperties(@DefaultValue("sys_dict") String tableName,
                             @DefaultValue("dict_name") String dictNameColumnName,
                             @DefaultValue("item_name") String nameColumnName,
                             @DefaultValue("item_value") String valueColumnName) {
}
