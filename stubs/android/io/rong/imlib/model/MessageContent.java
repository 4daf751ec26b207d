// Stand-in for the Rong Cloud IM library: base type of message contents; kept to what this app uses.
package io.rong.imlib.model;

public abstract class MessageContent {
}
