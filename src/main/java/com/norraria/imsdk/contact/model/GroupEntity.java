/*
 * Immutable local record of a group's name, compared by value.
 */
package com.norraria.imsdk.contact.model;

import lombok.Value;

@Value
public class GroupEntity {

    String groupName;
}
