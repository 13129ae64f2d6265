/* Stand-in for AndEngine's IEntity (the engine is not served): what modifiers are handed; Entity is the one kind. */
package org.andengine.entity;

/**
 * Empty here, while AndEngine's IEntity declares the entity methods.
 */
public interface IEntity {
}
