/*
 * Wraps a value together with its runtime class so that JSON can restore the concrete type.
 * Serializer writes any value as a RawObject, whose clazz field Jackson writes as the class name.
 * Deserializer reads that name and loads the class through PluginClasspathLoader's shared loader.
 * If the class is not found, it asks the loader to fetch the plugin, retries once, and then binds
 * the object subtree to that class.
 */
package com.baidu.agile.server.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.IOException;
import java.io.Serializable;

/**
 * 将对象转换成对象的class和其本身包装在一起的对象, 以便反序列化时可以还原自己(找到class)
 */
public class RawObject implements Serializable {

    private Object object;
    private Class clazz;

    public static class Serializer extends JsonSerializer {

        @Override
        public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
            // Example output: {"object":{…},"clazz":"a.b.C"}, with the class taken from the
            // value's runtime type.
            RawObject rawObject = new RawObject(value);
            gen.writeObject(rawObject);
        }
    }

    public static class Deserializer extends JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Reads the whole wrapper as a tree so that both fields are available before binding.
            TreeNode node = p.readValueAsTree();
            if (null == node) {
                return null;
            }

            // A wrapper without an object field deserializes to null.
            TreeNode object = node.get("object");
            if (null == object) {
                return null;
            }

            // clazz must be a JSON string holding a fully qualified class name.
            String clazz = ((TextNode) node.get("clazz")).asText();

            Class cl;
            try {
                cl = tryFindClass(clazz);
            } catch (JsonDeserializerException ignore) {
                if (!PluginClasspathLoader.hasClassLoaded(clazz)) {
                    PluginClasspathLoader.tryLoadPluginIfAbsent(clazz);
                }

                cl = tryFindClass(clazz);
            }
            // Replays the object subtree through the same codec, binding it to the resolved class
            // instead of a generic map.
            return object.traverse(p.getCodec()).readValueAs(cl);
        }

        private Class tryFindClass(String clazz) throws JsonDeserializerException {
            try {
                // Uses the shared plugin loader, so classes from jars added at runtime can be
                // found.
                return PluginClasspathLoader.getClassLoader().loadClass(clazz);
            } catch (ClassNotFoundException e) {
                throw new JsonDeserializerException(clazz, e);
            }
        }
    }

    /**
     * Extends JsonProcessingException, which is an IOException, so it fits deserialize's throws
     * clause.
     */
    public static class JsonDeserializerException extends JsonProcessingException {

        public JsonDeserializerException(String msg, Throwable rootCause) {
            super(msg, rootCause);
        }
    }

    public RawObject() {
    }

    public RawObject(Object object) {
        this.object = object;
        // Records the runtime class, so a subclass is kept rather than the declared type; a null
        // value leaves clazz null.
        if (null != object) {
            this.clazz = object.getClass();
        }
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }
}
