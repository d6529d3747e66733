/*
 * Marker type for agent resources that only requires Java serializability; implementations such as
 * ToosResource add their own fields.
 */
package com.baidu.agile.server.resource.bean;

import java.io.Serializable;

public interface AgentResource extends Serializable {

}
