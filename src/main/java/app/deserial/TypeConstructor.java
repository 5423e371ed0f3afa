/*
 * Declares two operations that resolve a reflection Type into a Jackson JavaType for a given
 * DeserializationContext, a plain one and a strict one that also takes a streaming-parser flag;
 * both may throw JsonMappingException.
 */
package app.deserial;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.lang.reflect.Type;

/**
 * 类型解析器
 */
public interface TypeConstructor {
    public JavaType resolveType(DeserializationContext context, Type t) throws JsonMappingException;

    public JavaType resolveTypeStrict(DeserializationContext context, Type t, boolean streamingParser)
            throws JsonMappingException;
}
