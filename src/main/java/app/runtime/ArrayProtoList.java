/*
 * Provides one shared empty array-backed list through the EMPTY_LIST constant.
 */
package app.runtime;

/**
 * A list field backed by an array; EMPTY_LIST is the shared empty one.
 */
public final class ArrayProtoList implements ProtoList {
    public static final ArrayProtoList EMPTY_LIST = new ArrayProtoList();
}
