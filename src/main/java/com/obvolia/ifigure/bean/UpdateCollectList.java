/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.obvolia.ifigure.bean;

public class UpdateCollectList {
}
