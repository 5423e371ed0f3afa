package app.deserial;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.c0_2;
import com.fasterxml.jackson.databind.l_2;

import java.lang.reflect.Type;

/**
 * 类型解析器
 */
public interface TypeConstructor {
    public l_2 resolveType(c0_2 app, Type t) throws JsonMappingException;

    public l_2 resolveTypeStrict(c0_2 app, Type t, boolean streamingParser)
            throws JsonMappingException;
}
