package com.google.firebase.components;

/** Firebase stand-in: looks up the components a factory needs. */
public interface ComponentContainer {
}
