/*
 * Declares a type with no fields or methods, carrying no data.
 */
package com.brirovan.law.bean;

public class ListDownResult {
}
