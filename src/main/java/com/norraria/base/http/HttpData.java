/*
 * Response envelope whose payload sits under data, read only through the generated getData().
 */
package com.norraria.base.http;

import lombok.Getter;

@Getter
public class HttpData<T> {

    private T data;
}
