/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.obvolia.ifigure.bean;

public class CloseComplie {
}
