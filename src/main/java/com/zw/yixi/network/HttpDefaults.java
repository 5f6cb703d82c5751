/*
 * Declares an empty package-private class with no members at all.
 */
package com.zw.yixi.network;

class HttpDefaults {
}
