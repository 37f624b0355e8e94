/*
 * Two static helpers: jsonToObject parses JSON into the given class with a new default Gson, and
 * criteria2map copies an object's non-null String fields into a name-to-value map kept in field
 * order.
 */
package com.dratania.ofa.utils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class BeanUtils {

    public static final <T> T jsonToObject(String json, Class<T> entityClass) {
        Gson gson = new Gson();
        return gson.fromJson(json, entityClass);
    }

    public static LinkedHashMap<String, String> criteria2map(Object criteria) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        try {
            // Only fields declared on the runtime class are read, not inherited ones; any
            // reflection failure is rethrown unchecked.
            Field fieldlist[] = criteria.getClass().getDeclaredFields();
            for (Field field : fieldlist) {
                field.setAccessible(true);
                if(field.getType() == String.class && field.get(criteria) != null){
                    map.put(field.getName(), (String) field.get(criteria));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return map;
    }

}
