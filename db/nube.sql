-- Base en la nube (DBHVN): codigos de autorizacion de un solo uso.
CREATE TABLE generadors (
    id serial PRIMARY KEY,
    codigo varchar(50),
    estado int DEFAULT 0
);

CREATE TABLE tokenclientes (
    id serial PRIMARY KEY,
    codigo varchar(50),
    estado int DEFAULT 0,
    detalle varchar(200)
);
