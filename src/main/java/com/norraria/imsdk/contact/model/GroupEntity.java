package com.norraria.imsdk.contact.model;

import lombok.*;

@Getter
@AllArgsConstructor
public class GroupEntity {

    private final String groupName;
}
