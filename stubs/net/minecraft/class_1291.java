package net.minecraft;

/** Stand-in for Minecraft's StatusEffect: a type of effect. */
public class class_1291 {
}
