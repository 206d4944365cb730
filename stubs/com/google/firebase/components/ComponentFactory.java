package com.google.firebase.components;

/** Firebase stand-in: builds one component from the container. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
